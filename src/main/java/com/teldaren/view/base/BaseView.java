/*
 * Screen contract that adds closing and message display to loading and error display.
 */
package com.teldaren.view.base;

public interface BaseView extends LoadDataView {

    void finishView();

    void showMessage(int messageTitle, int message);

    void showMessage(String messageTitle, String message);
}
