/*
 * Uploads a list of local image paths one after another and reports the resulting URLs, in input
 * order, to an UpLoadListener. Each finished upload is cached in results by its local path, so a
 * later postImage call skips any path already uploaded and only sends new ones. A failure stops
 * the chain and reports onFail.
 */
package com.teldaren.view.picture;

import com.teldaren.app.App;
import com.teldaren.domain.interactor.DefaultObserver;
import com.teldaren.domain.interactor.color_egg.UploadFile;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

/**
 * @Description: 彩蛋图片上传的工具类
 */
public class CaiDanPicUpLoadManager {

    private UpLoadListener mListener;

    /**
     * Maps each local path to its full image URL; entries are kept across postImage calls and
     * removed only when that path's upload fails.
     */
    private ConcurrentHashMap<String, String> results = new ConcurrentHashMap<>();


    private ArrayList<String> paths = new ArrayList<>();

    // 发布图片

    public void postImage(List<String> data) {
        paths.clear();
        if (data != null) {
            paths.addAll(data);
        }
        if (paths.isEmpty()) {
            notifySuccess();
        } else {
            // Uploads run one at a time in list order. For [a, b, c] the calls go (a, 1), (b, 2),
            // (c, 3), and since 3 equals the size, notifySuccess follows.
            final String path = paths.get(0);
            postImage(path, 1);
        }
    }

    private void postImage(String path, final int nextpos) {

        // A path cached by an earlier upload is skipped, and the chain moves straight on to the
        // next entry or finishes.
        if (results.containsKey(path)) {
            if (nextpos == paths.size()) {
                notifySuccess();
            } else {
                postImage(paths.get(nextpos), nextpos + 1);
            }
            return;
        }

        uploadFile(path, new DefaultObserver<String>() {

            private String wholeUrl;

            @Override
            public void onNext(String s) {
                super.onNext(s);
                // The server's reply is joined to a fixed base URL, and the result is stored only
                // when onComplete runs.
                wholeUrl = "http://res.images.example/" + s;
            }

            @Override
            public void onComplete() {
                results.put(path, wholeUrl);
                if (nextpos == paths.size()) {
                    notifySuccess();
                } else {
                    postImage(paths.get(nextpos), nextpos + 1);
                }
            }

            @Override
            public void onError( Throwable throwable) {
                super.onError(throwable);
                // An error ends the chain here, so later paths in the list are not uploaded.
                results.remove(path);
                postFail();
            }
        });

    }

    private void postFail() {
        if (mListener != null)
            mListener.onFail();
    }

    private void notifySuccess() {

        ArrayList<String> publishImages = new ArrayList<>();
        // No listener call is made while the cache holds no URLs, including for an empty list on a
        // fresh manager.
        if (!results.values().isEmpty()) {

            for (String path : paths) {
                publishImages.add(results.get(path));
            }
            if (mListener != null)
                mListener.onSuccess(publishImages);
        }
    }

    public void setListener(UpLoadListener listener) {
        mListener = listener;
    }

    private void uploadFile(String filePath, DefaultObserver<String> observer) {
        UploadFile uploadFile = App.getBusinessContractor().create(UploadFile.class);
        uploadFile.execute(observer, filePath);
    }
}
