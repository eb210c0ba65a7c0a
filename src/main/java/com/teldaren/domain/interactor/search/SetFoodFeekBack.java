/*
 * Sends feedback about a food action. Params carries nine values, and buildUseCaseObservable
 * checks only that Params itself is non-null. It then passes the fields positionally to the
 * inherited terminal repository's foodFeedBack call and returns its Observable.
 */
package com.teldaren.domain.interactor.search;

import com.teldaren.domain.interactor.BusinessContractor;
import com.teldaren.domain.interactor.MTBaseUseCase;
import com.teldaren.domain.model.FeedBackResponse;
import com.google.common.base.Preconditions;

import io.reactivex.Observable;

public class SetFoodFeekBack extends MTBaseUseCase<FeedBackResponse, SetFoodFeekBack.Params> {

    public SetFoodFeekBack(BusinessContractor businessContractor) {
        super(businessContractor);
    }

    @Override
    protected Observable<FeedBackResponse> buildUseCaseObservable(Params params) {
        Preconditions.checkNotNull(params);
        // Several neighbouring arguments share a type (the String ids, and table_id, shop_id and
        // group_id as longs), so a reordered argument would still compile but send values to the
        // wrong slots.
        return terminalDataRepository.foodFeedBack(params.url, params.sid,params.food_id,  params.action_timestamp,params.action_type,params.table_id, params.terminal_sn,params.shop_id,params.group_id );
    }

    public static class Params {
        String url;
        String sid;
        String food_id;
        long action_timestamp;
        String action_type;
        long table_id;
        String terminal_sn;
        long shop_id;
        long group_id;

        /**
         * Parameter order matches the argument order of the foodFeedBack call. No field is
         * validated, so null Strings and zero ids pass straight through.
         */
        public Params(String url, String sid,String food_id, long action_timestamp, String action_type ,long table_id, String terminal_sn, long shop_id, long group_id) {
            this.url = url;
            this.sid = sid;
            this.food_id = food_id;
            this.action_timestamp = action_timestamp;
            this.action_type = action_type;
            this.table_id = table_id;
            this.terminal_sn = terminal_sn;
            this.shop_id = shop_id;
            this.group_id = group_id;
        }
    }
}
