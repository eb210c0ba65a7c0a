/*
 * Converts game records between the domain-layer GameModel and this serializable, Lombok-backed
 * view object, in both directions. The static transform overloads build a Game from one GameModel,
 * or a list from a collection; the collection form hands each element to the single-model form.
 * toGameModel goes the other way. Three nested prize classes follow the same pattern for
 * GameModel's pass, rank-region and rank prize types, and each converts on its own, apart from
 * Game. No static state is kept, and each conversion allocates fresh target objects.
 */
package com.teldaren.model;

import com.teldaren.domain.model.GameModel;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;

/**
 * Lombok generates a public no-argument constructor plus a getter and setter for every field
 * below. The conversions call those generated setters and the matching GameModel getters, so
 * renaming a field also renames the accessors they depend on.
 */
@NoArgsConstructor
@Getter
@Setter
public class Game implements Serializable {
    private Integer id;
    private Long shopId;
    private Long platformGameId;
    private String logo;
    private String name;
    private String description;
    private Integer playCount;
    private Integer status;
    private String previewImage;
    private Long startDate;
    private Long endDate;
    private Integer cycleType;
    private String cycleDates;
    private Integer couponLimitPerUser;
    private Integer prizeType;
    private String url;
    private String gameFileUpdateTime;
    /**
     * Uses GameModel's own nested settings type instead of a separate view type, so both transform
     * and toGameModel pass the value straight across with no mapping step.
     */
    private GameModel.GameSettingsJson gameSettingsJson;

    @Override
    public String toString() {
        return "Game(id=" + this.getId() + ", shopId=" + this.getShopId() +
                ", platformGameId=" + this.getPlatformGameId() + ", logo=" + this.getLogo() +
                ", name=" + this.getName() + ", description=" + this.getDescription() +
                ", playCount=" + this.getPlayCount() + ", status=" + this.getStatus() +
                ", previewImage=" + this.getPreviewImage() + ", startDate=" + this.getStartDate() +
                ", endDate=" + this.getEndDate() + ", cycleType=" + this.getCycleType() +
                ", cycleDates=" + this.getCycleDates() + ", couponLimitPerUser=" + this.getCouponLimitPerUser() +
                ", prizeType=" + this.getPrizeType() + ", url=" + this.getUrl() +
                ", gameFileUpdateTime=" + this.getGameFileUpdateTime() +
                ", gameSettingsJson=" + this.getGameSettingsJson() + ")";
    }

    /**
     * Builds a new Game field by field from the same-named GameModel getters. A null model yields
     * null instead of throwing, and the collection overload relies on that to drop null elements.
     */
    public static Game transform(GameModel gameModel) {
        Game game = null;
        if (gameModel != null) {
            game = new Game();
            game.setId(gameModel.getId());
            game.setShopId(gameModel.getShopId());
            game.setPlatformGameId(gameModel.getPlatformGameId());
            game.setLogo(gameModel.getLogo());
            game.setName(gameModel.getName());
            game.setDescription(gameModel.getDescription());
            game.setPlayCount(gameModel.getPlayCount());
            game.setStatus(gameModel.getStatus());
            game.setUrl(gameModel.getUrl());
            game.setPreviewImage(gameModel.getPreviewImage());
            game.setStartDate(gameModel.getStartDate());
            game.setEndDate(gameModel.getEndDate());
            game.setCycleType(gameModel.getCycleType());
            game.setCycleDates(gameModel.getCycleDates());
            game.setCouponLimitPerUser(gameModel.getCouponLimitPerUser());
            game.setGameSettingsJson(gameModel.getGameSettingsJson());
            game.setPrizeType(gameModel.getPrizeType());
            game.setGameFileUpdateTime(gameModel.getGameFileUpdateTime());
        }
        return game;
    }

    /**
     * Returns null for a null collection but an empty list for an empty one, so callers have to
     * handle both. Elements pass through the single-model overload in the collection's iteration
     * order, and nulls are skipped: [a, null, b] yields a two-element list built from a and b.
     */
    public static List<Game> transform(Collection<GameModel> gameModelCollection) {
        List<Game> gameList = null;
        if (gameModelCollection != null) {
            gameList = new ArrayList<>();
            for (GameModel gameModel : gameModelCollection) {
                Game game = transform(gameModel);
                if (game != null) {
                    gameList.add(game);
                }
            }
        }
        return gameList;
    }

    /**
     * Fills a newly created GameModel from this object's fields by direct field access rather than
     * through getters. Unlike transform, it has no null path and always returns a new model.
     */
    public GameModel toGameModel() {
        GameModel gameModel = new GameModel();
        gameModel.setId(this.id);
        gameModel.setShopId(this.shopId);
        gameModel.setPlatformGameId(this.platformGameId);
        gameModel.setLogo(this.logo);
        gameModel.setName(this.name);
        gameModel.setDescription(this.description);
        gameModel.setPlayCount(this.playCount);
        gameModel.setStatus(this.status);
        gameModel.setPreviewImage(this.previewImage);
        gameModel.setStartDate(this.startDate);
        gameModel.setEndDate(this.endDate);
        gameModel.setCycleType(this.cycleType);
        gameModel.setCycleDates(this.cycleDates);
        gameModel.setCouponLimitPerUser(this.couponLimitPerUser);
        gameModel.setPrizeType(this.prizeType);
        gameModel.setGameSettingsJson(this.gameSettingsJson);

        return gameModel;
    }

    /**
     * Pairs a score with an activityId, mirroring GameModel.PassPrize. Game holds no field of this
     * type, so callers convert prize values separately from the game itself.
     */
    @NoArgsConstructor
    @Getter
    @Setter
    public static class PassPrize {
        private Integer score;
        private Long activityId;

        @Override
        public String toString() {
            return "Game.PassPrize(score=" + this.getScore() + ", activityId=" + this.getActivityId() + ")";
        }

        /**
         * A null input returns null, matching Game.transform, so the list overload below can
         * filter it out.
         */
        public static PassPrize transform(GameModel.PassPrize gameModelPassPrize) {
            PassPrize passPrize = null;
            if (gameModelPassPrize != null) {
                passPrize = new PassPrize();
                passPrize.setScore(gameModelPassPrize.getScore());
                passPrize.setActivityId(gameModelPassPrize.getActivityId());
            }
            return passPrize;
        }

        /**
         * Same contract as Game's collection overload: a null collection stays null, an empty one
         * gives an empty list, null elements are skipped and order follows iteration.
         */
        public static List<PassPrize> transform(Collection<GameModel.PassPrize> gameModelPassPrizeCollection) {
            List<PassPrize> passPrizeList = null;
            if (gameModelPassPrizeCollection != null) {
                passPrizeList = new ArrayList<>();
                for (GameModel.PassPrize gameModelPassPrize : gameModelPassPrizeCollection) {
                    PassPrize passPrize = transform(gameModelPassPrize);
                    if (passPrize != null) {
                        passPrizeList.add(passPrize);
                    }
                }
            }
            return passPrizeList;
        }

        /**
         * Always returns a new GameModel.PassPrize with score and activityId copied over, even
         * when both are null.
         */
        public GameModel.PassPrize toGameModelPassPrize() {
            GameModel.PassPrize gameModelPassPrize = new GameModel.PassPrize();
            gameModelPassPrize.setScore(this.score);
            gameModelPassPrize.setActivityId(this.activityId);

            return gameModelPassPrize;
        }
    }

    /**
     * Maps a span of ranks, from startRank to endRank, to an activityId. The conversions copy both
     * bounds unchanged and never compare them, so no ordering between them is enforced here.
     */
    @NoArgsConstructor
    @Getter
    @Setter
    public static class RankRegionPrize {
        private Integer startRank;
        private Integer endRank;
        private Long activityId;

        @Override
        public String toString() {
            return "Game.RankRegionPrize(startRank=" + this.getStartRank() + ", endRank=" + this.getEndRank() +
                    ", activityId=" + this.getActivityId() + ")";
        }

        /**
         * A null input returns null; otherwise all three fields are copied onto a new object.
         */
        public static RankRegionPrize transform(GameModel.RankRegionPrize gameModelRankRegionPrize) {
            RankRegionPrize rankRegionPrize = null;
            if (gameModelRankRegionPrize != null) {
                rankRegionPrize = new RankRegionPrize();
                rankRegionPrize.setStartRank(gameModelRankRegionPrize.getStartRank());
                rankRegionPrize.setEndRank(gameModelRankRegionPrize.getEndRank());
                rankRegionPrize.setActivityId(gameModelRankRegionPrize.getActivityId());
            }
            return rankRegionPrize;
        }

        /**
         * A null collection returns null and an empty one an empty list. Null elements are
         * dropped, so a source of three with one null gives two entries.
         */
        public static List<RankRegionPrize> transform(Collection<GameModel.RankRegionPrize> rankRegionPrizeCollection) {
            List<RankRegionPrize> rankRegionPrizeList = null;
            if (rankRegionPrizeCollection != null) {
                rankRegionPrizeList = new ArrayList<>();
                for (GameModel.RankRegionPrize gameModelRankRegionPrize : rankRegionPrizeCollection) {
                    RankRegionPrize rankRegionPrize = transform(gameModelRankRegionPrize);
                    if (rankRegionPrize != null) {
                        rankRegionPrizeList.add(rankRegionPrize);
                    }
                }
            }
            return rankRegionPrizeList;
        }

        /**
         * Always produces a new GameModel.RankRegionPrize, carrying both rank bounds and the
         * activityId.
         */
        public GameModel.RankRegionPrize toGameModelRankRegionPrize() {
            GameModel.RankRegionPrize gameModelRankRegionPrize = new GameModel.RankRegionPrize();
            gameModelRankRegionPrize.setStartRank(this.startRank);
            gameModelRankRegionPrize.setEndRank(this.endRank);
            gameModelRankRegionPrize.setActivityId(this.activityId);

            return gameModelRankRegionPrize;
        }
    }

    /**
     * Single-rank form of RankRegionPrize: one rank maps to one activityId.
     */
    @NoArgsConstructor
    @Getter
    @Setter
    public static class RankPrize {
        private Integer rank;
        private Long activityId;

        @Override
        public String toString() {
            return "Game.RankPrize(rank=" + this.getRank() + ", activityId=" + this.getActivityId() + ")";
        }

        /**
         * A null input returns null, which lets the list overload skip it.
         */
        public static RankPrize transform(GameModel.RankPrize gameModelRankPrize) {
            RankPrize rankPrize = null;
            if (gameModelRankPrize != null) {
                rankPrize = new RankPrize();
                rankPrize.setRank(gameModelRankPrize.getRank());
                rankPrize.setActivityId(gameModelRankPrize.getActivityId());
            }
            return rankPrize;
        }

        /**
         * A null collection stays null, an empty one yields an empty list, and null elements are
         * dropped while iteration order is kept.
         */
        public static List<RankPrize> transform(Collection<GameModel.RankPrize> gameModelRankPrizeCollection) {
            List<RankPrize> rankPrizeList = null;
            if (gameModelRankPrizeCollection != null) {
                rankPrizeList = new ArrayList<>();
                for (GameModel.RankPrize gameModelRankPrize : gameModelRankPrizeCollection) {
                    RankPrize rankPrize = transform(gameModelRankPrize);
                    if (rankPrize != null) {
                        rankPrizeList.add(rankPrize);
                    }
                }
            }
            return rankPrizeList;
        }

        /**
         * Always returns a new GameModel.RankPrize holding this object's rank and activityId.
         */
        public GameModel.RankPrize toGameModelRankPrize() {
            GameModel.RankPrize gameModelRankPrize = new GameModel.RankPrize();
            gameModelRankPrize.setRank(this.rank);
            gameModelRankPrize.setActivityId(this.activityId);

            return gameModelRankPrize;
        }
    }
}
