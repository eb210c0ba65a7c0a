/*
 * Converts a wallet response into a WalletModel that carries the amount, merchant number, and
 * settlement id and name. The response overload unwraps the data and delegates, so a null response
 * or null data yields null.
 */
package com.teldaren.data.entity.mapper;

import com.teldaren.data.entity.data_entity.WalletEntity;
import com.teldaren.data.entity.reponse_entity.WalletResponse;
import com.teldaren.domain.model.WalletModel;

public class WalletMapper {

    public static WalletModel transform(WalletEntity walletEntity) {
        WalletModel walletModel = null;
        if (walletEntity != null) {
            walletModel = new WalletModel();

            // The entity's total amount is stored as the model's amount.
            walletModel.setAmount(walletEntity.getTotalAmount());
            walletModel.setMerchantNo(walletEntity.getMerchantNo());
            walletModel.setSettleID(walletEntity.getSettleID());
            walletModel.setSettleName(walletEntity.getSettleName());
        }
        return walletModel;
    }

    public static WalletModel transform(WalletResponse response) {
        return response != null ? transform(response.getData()) : null;
    }
}
