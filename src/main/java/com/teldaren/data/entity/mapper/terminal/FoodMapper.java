/*
 * Converts menu data from string-typed entities into typed domain models: the whole menu,
 * categories, foods, note entries, remaining stock, specs and the taste and making options. The
 * menu overload fills version, node list, categories and foods, each through its list mapper. Food
 * mapping then descends into remain, spec and extra info, and extra info into making and taste
 * info. Numeric fields arrive as strings and pass through getLong, getInteger or getFloat, which
 * turn blank or unparsable text into zero. Each list mapper returns an empty list for a null
 * collection and drops elements whose mapping gives null.
 */
package com.teldaren.data.entity.mapper.terminal;

import com.teldaren.data.entity.data_entity.MTAllFoodsMenuEntity;
import com.teldaren.data.entity.data_entity.MTCategoryEntity;
import com.teldaren.data.entity.data_entity.MTFoodEntity;
import com.teldaren.data.entity.data_entity.MTNoteInfo;
import com.teldaren.data.entity.reponse_entity.SearchFoodsResponse;
import com.teldaren.data.entity.reponse_entity.terminal.MTAllFoodsMenuResponse;
import com.teldaren.domain.model.terminal.AllFoodsInfoModel;
import com.teldaren.domain.model.terminal.CategoryModel;
import com.teldaren.domain.model.terminal.Food;
import com.teldaren.domain.model.terminal.NodeInfo;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class FoodMapper {
    /**
     * Returns null for a null entity. Otherwise each collection field goes through its list
     * mapper, so a null collection becomes an empty list and the model never holds a null list.
     */
    public static AllFoodsInfoModel transform(MTAllFoodsMenuEntity mtAllFoodsMenuEntity) {
        AllFoodsInfoModel allFoodsInfoModel = null;
        if (mtAllFoodsMenuEntity != null) {
            allFoodsInfoModel = new AllFoodsInfoModel();
            allFoodsInfoModel.setVersion(mtAllFoodsMenuEntity.getVersion());
            allFoodsInfoModel.setNodeInfoList(transformNodeList(mtAllFoodsMenuEntity.getNoteInfo()));
            allFoodsInfoModel.setCategories(transformCategoryModelList(mtAllFoodsMenuEntity.getCategories()));
            allFoodsInfoModel.setFoods(transformFoodList(mtAllFoodsMenuEntity.getFoods()));
        }
        return allFoodsInfoModel;
    }

    /**
     * A null response and a response with null data both give null.
     */
    public static AllFoodsInfoModel transform(MTAllFoodsMenuResponse mtAllFoodsMenuResponse) {
        return mtAllFoodsMenuResponse != null ? transform(mtAllFoodsMenuResponse.getData()) : null;
    }

    /**
     * Returns null for a null entity, which transformCategoryModelList then skips.
     */
    public static CategoryModel transform(MTCategoryEntity categoryEntity) {
        CategoryModel categoryModel = null;
        if (categoryEntity != null) {
            categoryModel = new CategoryModel();
            categoryModel.setPosCategoryId(getLong(categoryEntity.getPosCategoryId()));
            // id goes straight to Long.valueOf, unlike posCategoryId, so it does not get getLong's
            // fallback to zero.
            categoryModel.setId(Long.valueOf(categoryEntity.getId()));
            categoryModel.setName(categoryEntity.getName());
        }

        return categoryModel;
    }

    /**
     * Keeps the source order and drops entities that map to null; null input gives an empty list.
     */
    public static List<CategoryModel> transformCategoryModelList(Collection<MTCategoryEntity> mtCategoryEntityCollection) {
        List<CategoryModel> categoryModelList = new ArrayList<>();
        if (mtCategoryEntityCollection != null) {
            for (MTCategoryEntity categoryEntity : mtCategoryEntityCollection) {
                CategoryModel categoryModel = transform(categoryEntity);
                if (categoryModel != null) {
                    categoryModelList.add(categoryModel);
                }
            }
        }

        return categoryModelList;
    }

    /**
     * Returns null for a null entity. Every numeric field is parsed with zero as the fallback, so
     * a missing isActive or sortIndex reads as 0, not null. String fields, tagInfo and
     * batchFoodIds are copied as is.
     */
    public static Food transform(MTFoodEntity mtFoodEntity) {
        Food food = null;
        if (mtFoodEntity != null) {
            food = new Food();
            food.setId(getLong(mtFoodEntity.getId()));
            food.setShopId(getLong(mtFoodEntity.getShopId()));
            food.setGroupId(getLong(mtFoodEntity.getGroupId()));
            food.setPosType(getInteger(mtFoodEntity.getPosType()));
            food.setPosFoodId(getLong(mtFoodEntity.getPosFoodId()));
            food.setPosFoodKey(mtFoodEntity.getPosFoodKey());
            food.setName(mtFoodEntity.getName());
            food.setIsActive(getInteger(mtFoodEntity.getIsActive()));
            food.setImageUrl(mtFoodEntity.getImageUrl());
            food.setPosCategoryId(getLong(mtFoodEntity.getPosCategoryId()));
            food.setPosCategoryKey(mtFoodEntity.getPosCategoryKey());
            food.setPosCategoryName(mtFoodEntity.getPosCategoryName());
            food.setIsDiscount(getInteger(mtFoodEntity.getIsDiscount()));
            food.setIsNew(getInteger(mtFoodEntity.getIsNew()));
            food.setIsRecommend(getInteger(mtFoodEntity.getIsRecommend()));
            food.setIsSet(getInteger(mtFoodEntity.getIsSet()));
            food.setIsSpecial(getInteger(mtFoodEntity.getIsSpecial()));
            food.setIsBatching(getInteger(mtFoodEntity.getIsBatching()));
            food.setIsContainBatching(getInteger(mtFoodEntity.getIsContainBatching()));
            food.setIsSingleSale(getInteger(mtFoodEntity.getIsSingleSale()));
            food.setMonthlySaleCount(getInteger(mtFoodEntity.getMonthlySaleCount()));
            food.setSortIndex(getInteger(mtFoodEntity.getSortIndex()));
            food.setStarLevel(getFloat(mtFoodEntity.getStarLevel()));
            food.setPopularity(getInteger(mtFoodEntity.getPopularity()));
            food.setTagInfo(mtFoodEntity.getTagInfo());
            food.setBatchFoodIds(mtFoodEntity.getBatchFoodIds());
            // Remain info goes through the list mapper, so a null collection becomes an empty
            // list.
            food.setRemainInfo(FoodMapper.transformRemainModelList(mtFoodEntity.getRemainInfo()));
            // Spec info and extra info call overloaded transform methods; the static type of each
            // argument picks which overload runs.
            food.setSpecInfo(FoodMapper.transform(mtFoodEntity.getSpecInfo()));
            // The ExtInfo overload never returns null, so a food always has an extInfo object,
            // even when the entity has none.
            food.setExtInfo(FoodMapper.transform(mtFoodEntity.getExtInfo()));
            food.setSyncRemainCountTime(mtFoodEntity.getSyncRemainCountTime());
        }
        return food;
    }

    /**
     * Parses a decimal string to Long. Null or empty gives 0, and a parse failure is caught and
     * also gives 0. For example, "42" gives 42, "" gives 0, "4x" gives 0, and
     * "99999999999999999999", which overflows long, gives 0.
     */
    private static Long getLong(String id) {
        Long ret;
        try {
            if (id != null && !id.equals("")) {
                ret = Long.valueOf(id);
            } else {
                ret = Long.valueOf(0);
            }
        } catch (Exception e) {
            ret = 0L;
        }

        return ret;
    }

    /**
     * Same rules as getLong, but bounded by int: "7" gives 7, "3000000000" overflows int and gives
     * 0, and "1.5" is not an integer and gives 0.
     */
    private static Integer getInteger(String id) {
        Integer ret;
        try {
            if (id != null && !id.equals("")) {
                ret = Integer.valueOf(id);
            } else {
                ret = Integer.valueOf(0);
            }
        } catch (Exception e) {
            ret = 0;
        }

        return ret;
    }

    /**
     * Same fallback rules, parsing with Float.valueOf: "4.5" gives 4.5, "abc" gives 0.0, and null
     * or "" gives 0.0. Unlike the integer parsers, Float.valueOf also accepts leading and trailing
     * whitespace.
     */
    private static Float getFloat(String id) {
        Float ret;
        try {
            if (id != null && !id.equals("")) {
                ret = Float.valueOf(id);
            } else {
                ret = Float.valueOf(0);
            }
        } catch (Exception e) {
            ret = 0.0f;
        }

        return ret;
    }

    /**
     * Null input gives an empty list, and null entities are dropped, so the result never contains
     * null.
     */
    public static List<Food> transformFoodList(Collection<MTFoodEntity> mtFoodEntityCollection) {
        List<Food> foodList = new ArrayList<>();
        if (mtFoodEntityCollection != null) {
            for (MTFoodEntity mtFoodEntity : mtFoodEntityCollection) {
                Food food = transform(mtFoodEntity);
                if (food != null) {
                    foodList.add(food);
                }
            }
        }

        return foodList;
    }

    /**
     * The search response must be non-null; null data gives an empty list.
     */
    public static List<Food> transformSearchFoodsResponse(SearchFoodsResponse searchFoodsResponse) {
        return transformFoodList(searchFoodsResponse.getData());
    }

    /**
     * Copies only name and sort into a new NodeInfo, with no null check on the argument.
     */
    public static NodeInfo transformNodeInfo(MTNoteInfo mtNoteInfo) {
        return new NodeInfo(mtNoteInfo.getName(), mtNoteInfo.getSort());
    }

    /**
     * Unlike the other list mappers, elements are not null-checked or filtered here, so every
     * element must be non-null.
     */
    public static List<NodeInfo> transformNodeList(Collection<MTNoteInfo> mtNoteInfoList) {
        List<NodeInfo> nodeInfoList = new ArrayList<>();
        if (mtNoteInfoList != null) {
            for (MTNoteInfo mtNoteInfo : mtNoteInfoList) {
                nodeInfoList.add(transformNodeInfo(mtNoteInfo));
            }
        }
        return nodeInfoList;
    }


    /**
     * Returns null for a null entity, which transformRemainModelList then drops.
     */
    public static Food.RemainModel transform(MTFoodEntity.RemainEntity remainEntity) {
        Food.RemainModel remainModel = null;
        if (remainEntity != null) {
            remainModel = new Food.RemainModel();
            remainModel.setAmount(remainEntity.getAmount());
            remainModel.setDefaultAmount(remainEntity.getDefaultAmount());
            remainModel.setUnit(remainEntity.getUnit());
            remainModel.setUnitkey(remainEntity.getUnitkey());
        }
        return remainModel;
    }

    /**
     * Preserves order and skips null results; null input gives an empty list.
     */
    public static List<Food.RemainModel> transformRemainModelList(Collection<MTFoodEntity.RemainEntity> remainEntityCollection) {
        List<Food.RemainModel> remainModelList = new ArrayList<>();
        if (remainEntityCollection != null) {
            for (MTFoodEntity.RemainEntity remainEntity : remainEntityCollection) {

                Food.RemainModel remainModel = transform(remainEntity);
                if (remainModel != null) {
                    remainModelList.add(remainModel);
                }
            }
        }

        return remainModelList;
    }

    /**
     * Returns null when the entity is null. The detail list always becomes a list, empty when the
     * source list is null.
     */
    public static Food.TasteInfo transform(MTFoodEntity.TasteInfo mtTasteInfo) {
        Food.TasteInfo tasteInfo = null;
        if (mtTasteInfo != null) {
            tasteInfo = new Food.TasteInfo();
            tasteInfo.setDetailList(transformTasteModelList(mtTasteInfo.getDetailList()));
            tasteInfo.setMultiple(mtTasteInfo.getMultiple());
            tasteInfo.setRequired(mtTasteInfo.getRequired());
        }

        return tasteInfo;
    }

    /**
     * Always returns a new TasteModel, so a null entity yields an entry with no name instead of
     * being skipped by transformTasteModelList.
     */
    public static Food.TasteModel transform(MTFoodEntity.TasteEntity tasteEntity) {
        Food.TasteModel tasteModel = new Food.TasteModel();
        if (tasteEntity != null) {
            tasteModel.setName(tasteEntity.getName());
        }

        return tasteModel;
    }

    /**
     * The null filter only drops results that are null, and transform of a TasteEntity always
     * returns an object, so each input element appears in the output.
     */
    public static List<Food.TasteModel> transformTasteModelList(Collection<MTFoodEntity.TasteEntity> tasteEntityCollection) {
        List<Food.TasteModel> tasteModelList = new ArrayList<>();
        if (tasteEntityCollection != null) {
            for (MTFoodEntity.TasteEntity tasteEntity : tasteEntityCollection) {

                Food.TasteModel tasteModel = transform(tasteEntity);
                if (tasteModel != null) {
                    tasteModelList.add(tasteModel);
                }
            }
        }

        return tasteModelList;
    }

    /**
     * Always returns an ExtInfo. Making and taste info are both copied only when making info is
     * non-null, so taste info stays unset whenever making info is missing.
     */
    public static Food.ExtInfo transform(MTFoodEntity.ExtInfo mtExtInfo) {
        Food.ExtInfo extInfo = new Food.ExtInfo();
        if (mtExtInfo != null && mtExtInfo.getFoodMakingInfo() != null) {
            extInfo.setFoodMakingInfo(transform(mtExtInfo.getFoodMakingInfo()));
            extInfo.setTasteInfo(transform(mtExtInfo.getTasteInfo()));
        }

        return extInfo;
    }

    /**
     * Always returns a MakingInfo. detailList, multiple and required are filled only when the
     * detail list is non-null; otherwise the object keeps its defaults.
     */
    public static Food.MakingInfo transform(MTFoodEntity.MakingInfo mtMakingInfo) {
        Food.MakingInfo makingInfo = new Food.MakingInfo();
        if (mtMakingInfo != null && mtMakingInfo.getDetailList() != null) {
            makingInfo.setDetailList(FoodMapper.transformMakingModelList(mtMakingInfo.getDetailList()));
            makingInfo.setMultiple(mtMakingInfo.getMultiple());
            makingInfo.setRequired(mtMakingInfo.getRequired());
        }

        return makingInfo;
    }

    /**
     * Returns null for a null entity so that transformMakingModelList drops it; addPrice, name and
     * unit are copied without conversion.
     */
    public static Food.MakingModel transform(MTFoodEntity.MakingEntity makingEntity) {
        Food.MakingModel makingModel = null;
        if (makingEntity != null) {
            makingModel = new Food.MakingModel();
            makingModel.setAddPrice(makingEntity.getAddPrice());
            makingModel.setName(makingEntity.getName());
            makingModel.setUnit(makingEntity.getUnit());
        }

        return makingModel;
    }

    /**
     * Keeps the source order and omits null entries; null input gives an empty list.
     */
    public static List<Food.MakingModel> transformMakingModelList(Collection<MTFoodEntity.MakingEntity> makingEntityCollection) {
        List<Food.MakingModel> makingModelList = new ArrayList<>();
        if (makingEntityCollection != null) {
            for (MTFoodEntity.MakingEntity makingEntity : makingEntityCollection) {
                Food.MakingModel makingModel = transform(makingEntity);
                if (makingModel != null) {
                    makingModelList.add(makingModel);
                }
            }
        }

        return makingModelList;
    }

    /**
     * Returns null for a null entity; the prices and unit fields are copied as is, without the
     * string parsing used for foods.
     */
    public static Food.SpecModel transform(MTFoodEntity.SpecEntity specEntity) {
        Food.SpecModel specModel = null;
        if (specEntity != null) {
            specModel = new Food.SpecModel();
            specModel.setOriginalPrice(specEntity.getOriginalPrice());
            specModel.setPrice(specEntity.getPrice());
            specModel.setUnit(specEntity.getUnit());
            specModel.setUnitKey(specEntity.getUnitKey());
            specModel.setVipPrice(specEntity.getVipPrice());
        }

        return specModel;
    }

    /**
     * This overload shares the name transform but takes a collection. It keeps the order, drops
     * null specs and returns an empty list for null input.
     */
    public static List<Food.SpecModel> transform(Collection<MTFoodEntity.SpecEntity> specEntityCollection) {
        List<Food.SpecModel> specModelList = new ArrayList<>();
        if (specEntityCollection != null) {
            for (MTFoodEntity.SpecEntity specEntity : specEntityCollection) {
                Food.SpecModel specModel = transform(specEntity);
                if (specModel != null) {
                    specModelList.add(specModel);
                }
            }
        }
        return specModelList;
    }
}
