/*
 * Extracts the activity list from a response and substitutes a fresh empty list when the response
 * carries none; the response itself must be non-null.
 */
package com.teldaren.data.entity.mapper;

import com.teldaren.data.entity.reponse_entity.ActivityListResponse;
import com.teldaren.domain.model.SimpleActivityModel;

import java.util.ArrayList;
import java.util.List;

public class ActivityListMapper {


    public static List<SimpleActivityModel> transform(ActivityListResponse response) {
        return response.getData() == null ? new ArrayList<SimpleActivityModel>() : response.getData();
    }
}
