/*
 * A named remark with a list of descriptions, as Lombok data with both constructors.
 */
package com.teldaren.domain.model.terminal;

import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@AllArgsConstructor
@NoArgsConstructor
public class MTRemarkInfo {
    List<String> descList;
    String name;
}
