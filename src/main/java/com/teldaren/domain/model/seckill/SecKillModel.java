package com.teldaren.domain.model.seckill;

import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

/**
 * Fields are public and also get Lombok accessors, so callers may use either; wrapper types stay
 * null when unset.
 */
@Setter
@ToString
@Getter
public class SecKillModel {
	//活动id
	public Long id;
	//活动名称
	public String name;
	//活动总份数
	public Long totalCount;
	//活动剩余份数
	public Long remainCount;
	//开始时间
	public Long startTime;
	//结束时间
	public Long endTime;
	//预热开始时间
	public Long warnUpTime;
	//商品名称
	public String foodName;
	//商品图片地址
	public String foodImageUrl;
	//活动类型，见 Type
	public Integer templateType;
	//后台商品类别ID
	public String posCategoryId;
	//后台商品类别key
	public String posCategoryKey;
	//后台商品类别名称
	public String posCategoryName;
	//剩余信息
	public RemainInfo remainInfo;
	//规格信息
	public SpecInfo specInfo;
	//上下架状态
	public Integer status;
	//活动时间状态
	public Integer timeStatus;
	//折扣
	public String discount;
	//是否使用活动折扣
	public Integer isUseDiscount;


	/**
	 * Values for templateType; comparing a null templateType with these int constants throws
	 * NullPointerException.
	 */
	public static class Type{
		//普通秒杀
		public static final int NORMAL_SECKILL = 1;
		//超级秒杀
		public static final int SUPER_SECKILL = 2;
	}
	@Setter
	@Getter
	public static class RemainInfo {
		//单位
		public String unit;
		//单位key
		public String unitKey;
		//剩余数量
		public String amount;
	}
	/**
	 * Prices are strings and must be parsed before any arithmetic.
	 */
	@Setter
	@Getter
	public static class SpecInfo{
		//规格名称
		public String unit;
		//规格key
		public String unitKey;
		//正常价格
		public String price;
		//会员价
		public String vipPrice;
		//秒杀价格
		public String seckillPrice;
		//划线价
		public String originalPrice;
	}

}
