/*
 * Token-bearing request with game prize settings: the game ids, a date range, the cycle, a
 * per-user coupon limit and several settings strings.
 */
package com.teldaren.data.entity.request_entity;

import com.teldaren.data.entity.request_entity.base.MMBaseRequest;
import com.teldaren.domain.model.game.UpdateGameModel;

import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

@Getter
@Setter
@ToString
public class SetGamePrizeRequest extends MMBaseRequest {

    private Long id;
    private Long platformGameId;
    private Long startDate;
    private Long endDate;
    private Integer cycleType;
    private String cycleDates;
    private Integer couponLimitPerUser;
    private String gameSettings;
    private Integer prizeType;
    private String rankPrizeSettings;
    private String rankRegionPrizeSettings;
    private String passPrizeSettings;

    /**
     * Only the token is set here. Every other field starts null and has to be filled through the
     * Lombok setters.
     */
    public SetGamePrizeRequest(String token, UpdateGameModel gameModel) {
        super(token);
    }
}
