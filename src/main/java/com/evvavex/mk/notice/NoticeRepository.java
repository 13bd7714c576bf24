/*
 * Lazily created singleton. It builds one Retrofit client and API proxy for the notice server and
 * exposes the notice list as an RxJava Single.
 */
package com.evvavex.mk.notice;

import app.api.ComicApiService;

import com.evvavex.mk.http.ApiClient;

import io.reactivex.Single;

import java.util.List;

import retrofit2.Retrofit;

/**
 * 获取通知列表
 */
public class NoticeRepository {
    private static  NoticeRepository instance;

    public static NoticeRepository getInstance() {
        if (instance == null) {
            instance = new NoticeRepository();
        }
        return instance;
    }
    private ComicApiService api;
    private Retrofit retrofit;
    private NoticeRepository(){
        retrofit = ApiClient.create("https://api.notice-server.example/");
        api = retrofit.create(ComicApiService.class);
    }


    public Single<List<NoticeItem>> loadNotices() {
        // If the response has no "data" array, getItems returns null, which RxJava's map turns
        // into an error on the Single.
        return api.getNoticeBarInfo().map(NoticeListResponse::getItems);
    }
}
