/*
 * Converts game entities to game models, singly or from single and list responses. The
 * single-entity copy also turns the entity's settings object into JSON. List conversion drops
 * entities that map to null, and the list-response method never returns null.
 */
package com.teldaren.data.entity.mapper;

import com.teldaren.data.entity.data_entity.GameEntiy;
import com.teldaren.data.entity.reponse_entity.GameListReponse;
import com.teldaren.data.entity.reponse_entity.GameReponse;
import com.teldaren.domain.model.GameModel;

import java.util.ArrayList;
import java.util.List;

public class GameMapper {

    /**
     * Null entity gives null. The copy runs inside a try block, so if a getter, a setter or the
     * settings conversion throws, the stack trace is printed. The model is then returned holding
     * only the fields set before the failure.
     */
    public static GameModel transform(GameEntiy entity) {
        GameModel model = null;
        if (entity != null) {
            try {
                model = new GameModel();
                model.setId(entity.getId());
                model.setShopId(entity.getShopId());
                model.setPlatformGameId(entity.getPlatformGameId());
                model.setLogo(entity.getLogo());
                model.setName(entity.getName());
                model.setDescription(entity.getDescription());
                model.setPlayCount(entity.getPlayCount());
                model.setStatus(entity.getStatus());
                model.setUrl(entity.getUrl());
                model.setPreviewImage(entity.getPreviewImage());
                model.setStartDate(entity.getStartDate());
                model.setEndDate(entity.getEndDate());
                model.setCycleType(entity.getCycleType());
                model.setCycleDates(entity.getCycleDates());
                model.setCouponLimitPerUser(entity.getCouponLimitPerUser());
                model.setPrizeType(entity.getPrizeType());
                model.setGameFileUpdateTime(entity.getGameFileUpdateTime());
                // Settings are converted only when present; otherwise the model's settings JSON is
                // left unset.
                if (entity.getGameSettingsJson() != null) {
                    model.setGameSettingsJson(entity.getGameSettingsJson().toGMSettingsJson());
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return model;
    }

    /**
     * A null response or null data gives null; otherwise the call delegates to the entity method.
     */
    public static GameModel transform(GameReponse gameReponse) {
        GameModel model = null;
        if (gameReponse != null && gameReponse.getData() != null) {
            model = transform(gameReponse.getData());
        }
        return model;
    }

    public static List<GameModel> transform(GameListReponse gameListReponse) {
        List<GameModel> modelList = null;
        // When the response or its data is null, the else branch supplies an empty list, so
        // callers always receive a list.
        if (gameListReponse != null && gameListReponse.getData() != null) {
            if (gameListReponse.getData() != null) {
                modelList = new ArrayList<>();
                for (GameEntiy gameEntiy : gameListReponse.getData()) {
                    GameModel model = transform(gameEntiy);
                    // Null list entries map to null and are skipped.
                    if (model != null) {
                        modelList.add(model);
                    }
                }
            }
        } else {
            modelList = new ArrayList<>();
        }
        return modelList;
    }
}
