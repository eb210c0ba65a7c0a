/*
 * Flattens a ColorEggModel into a request body. The constructor passes the token to MMBaseRequest
 * and then copies each model value into a field, several of them under different names. The fields
 * are package-private and this class declares no accessors.
 */
package com.teldaren.data.entity.request_entity;

import com.teldaren.data.entity.request_entity.base.MMBaseRequest;
import com.teldaren.domain.model.ColorEggModel;

public class CreateColorEggRequest extends MMBaseRequest {
    String name;
    Long startDate;
    Long endDate;
    Integer startTime;
    Integer endTime;
    String period;
    Integer minConsumeCount;
    Integer allowJoinCount;
    String tableIds;
    String guidance;
    String keyword;
    Integer type;
    Long couponId;
    Integer maxCouponCount;
    String thought;
    String mediaUrl;
    Integer templateType;
    String templateData;
    Integer fontSize;

    public CreateColorEggRequest(String token, ColorEggModel colorEggModel) {
        super(token);
        this.name = colorEggModel.getName();
        this.startDate = colorEggModel.getStartDate();
        this.endDate = colorEggModel.getEndDate();
        this.startTime = colorEggModel.getStartTime();
        this.endTime = colorEggModel.getEndTime();
        // The model's cycles value is sent under the name period.
        this.period = colorEggModel.getCycles();
        this.minConsumeCount = colorEggModel.getMinConsumeCount();
        this.allowJoinCount = colorEggModel.getAllowJoinCount();
        // The model's placeTables value is sent as tableIds.
        this.tableIds = colorEggModel.getPlaceTables();
        // The model's guideText value is sent as guidance.
        this.guidance = colorEggModel.getGuideText();
        this.keyword = colorEggModel.getKeyword();
        this.type = colorEggModel.getType();
        this.couponId = colorEggModel.getCouponId();
        this.maxCouponCount = colorEggModel.getMaxCouponCount();
        // The model's currentIdea value is sent as thought.
        this.thought = colorEggModel.getCurrentIdea();
        this.mediaUrl = colorEggModel.getMediaUrl();
        this.templateType = colorEggModel.getTemplateType();
        // templateData is not copied from the model; the constructor fixes it whatever the input.
        this.templateData = "";
        this.fontSize = colorEggModel.getFontSize();
    }
}
