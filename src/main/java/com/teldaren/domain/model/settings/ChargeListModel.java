/*
 * Bundles charge records with summary totals and paging details.
 */
package com.teldaren.domain.model.settings;

import com.teldaren.domain.model.ListPageModel;

import java.util.ArrayList;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@NoArgsConstructor
@AllArgsConstructor
public class ChargeListModel {
    /**
     * No-argument construction leaves the list and totals empty, not null; page stays null until
     * set.
     */
    ArrayList<ChargeRecordModel> list = new ArrayList<>();
    ChargeStatusInfoModel statsInfo = new ChargeStatusInfoModel();
    ListPageModel page;
}
