package com.teldaren.view.items.game;

import com.teldaren.model.MarketingSimpleModel;

/**
 * when you choose the ticket , this listener will callback
 */
public interface IOnChooiseTicketListener {

    /**
     * index is the item's position and listIndex names its list. simpleModel is null until one is
     * chosen.
     */
    void chooiseTicket(int index, int listIndex, MarketingSimpleModel simpleModel);
}
