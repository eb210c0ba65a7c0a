/*
 * Maps a shop authorization code entity, or the one inside a response, to a model and turns the
 * text code into an integer. Null input at either level gives null.
 */
package com.teldaren.data.entity.mapper;

import com.teldaren.data.entity.data_entity.AuthorCodeEntity;
import com.teldaren.data.entity.reponse_entity.AuthorCodeResponse;
import com.teldaren.domain.model.AuthorCodeModel;

public class AuthorCodeMapper {

    public static AuthorCodeModel transform(AuthorCodeEntity authorCodeEntity) {
        AuthorCodeModel authorCodeModel = null;
        if (authorCodeEntity != null) {
            authorCodeModel = new AuthorCodeModel();
            authorCodeModel.setShopId(authorCodeEntity.getId());
            authorCodeModel.setShopName(authorCodeEntity.getName());
            // Integer.parseInt turns "0123" into 123, but it throws NumberFormatException for
            // empty or non-numeric text, and that fails the whole mapping.
            authorCodeModel.setAuthorCode(authorCodeEntity.getBindTableAuthCode() == null ? null : Integer.parseInt(authorCodeEntity.getBindTableAuthCode()));
        }
        return authorCodeModel;
    }

    public static AuthorCodeModel transform(AuthorCodeResponse authorCodeResponse) {
        return authorCodeResponse != null ? transform(authorCodeResponse.getData()) : null;
    }
}
