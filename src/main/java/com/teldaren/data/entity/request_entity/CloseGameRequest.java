/*
 * Close-game request that passes the token to the base request and carries the id of the game to
 * close.
 */
package com.teldaren.data.entity.request_entity;

import com.teldaren.data.entity.request_entity.base.MMBaseRequest;

/**
 * 关闭游戏请求
 */
public class CloseGameRequest extends MMBaseRequest {

    //游戏id
    private Long id;

    public CloseGameRequest(String token, Long id) {
        super(token);
        this.id = id;
    }
}
