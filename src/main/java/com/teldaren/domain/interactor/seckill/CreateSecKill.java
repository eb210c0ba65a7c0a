/*
 * Creates a seckill entry from a Params bean filled through Lombok-generated setters. After a null
 * check, the whole Params object goes to the inherited repository, and its Observable emits an
 * Integer.
 */
package com.teldaren.domain.interactor.seckill;

import com.teldaren.domain.interactor.BusinessContractor;
import com.teldaren.domain.interactor.MMBaseUseCase;
import com.google.common.base.Preconditions;

import io.reactivex.Observable;
import lombok.Data;

public class CreateSecKill extends MMBaseUseCase<Integer, CreateSecKill.Params> {

    public CreateSecKill(BusinessContractor businessContractor) {
        super(businessContractor);
    }

    @Override
    protected Observable<Integer> buildUseCaseObservable(Params params) {
        Preconditions.checkNotNull(params);
        return dataRepository.createSecKill(params);
    }

    /**
     * With no final fields and no declared constructor, Params gets a no-arg constructor. Every
     * field starts at null or 0 until its setter is called.
     */
    @Data
    public static class Params {
        String name;
        int totalCount;
        long startTime;
        long endTime;
        long warnUpTime;
        String foodName;
        int posType;
        String posFoodKey;
        String posFoodId;
        long foodId;
        /**
         * Prices and discount are Strings and are not parsed or range-checked here.
         */
        String seckillPrice;
        String foodImageUrl;
        int templateType;
        String posCategoryId;
        String posCategoryKey;
        String posCategoryName;
        String unit;
        String unitKey;
        String price;
        String originalPrice;
        String vipPrice;
        String discount;
        int isUseDiscount;
        String tableIds;
    }
}
