/*
 * A request to switch the cartoon image on or off. It carries the flag and a token beside
 * BaseRequest's fields, and Lombok supplies getters, setters and constructors.
 */
package com.teldaren.data.entity.request_entity.shopSettings;

import com.teldaren.data.entity.request_entity.base.BaseRequest;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;

/**
 * @Decription: 开启关闭卡通图案请求
 */
@Getter
@Setter
@AllArgsConstructor
@NoArgsConstructor
public class SetCartoonFigureRequest extends BaseRequest{
    //状态，0-关闭,1-开启
    int cartoonImg;
    String token;
}
