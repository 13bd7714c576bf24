/*
 * Serializable holder for one notice, with id, title, url, subtitle and content strings, filled
 * through the full constructor or the setters.
 */
package com.evvavex.mk.notice;

import java.io.Serializable;

public  class NoticeItem implements Serializable {
        private String id;
        private String title;
        private String url;
        private  String subtitle;
        private String content;

        /**
         * All five arguments are strings, so a swapped pair still compiles. The order follows the
         * field declarations: id, title, url, subtitle, content.
         */
        public  NoticeItem(String id,String title,String url,String subtitle,String content){
            this.id=id;
            this.title=title;
            this.url=url;
            this.subtitle=subtitle;
            this.content=content;
        }


        public String getId() {
            return id;
        }
        public String getTitle() {
            return title;
        }
        public String getSubtitle() {
            return subtitle;
        }
        public String getContent() {
            return content;
        }
        public String getUrl() {
            return url;
        }
        public void setId(String id) {
            this.id=id;
        }
        public void setTitle(String title) {
            this.title=title;
        }
        public void setSubtitle(String subtitle) {
            this.subtitle=subtitle;
        }
        public void setContent(String content) {
            this.content=content;
        }
        public void setUrl(String url) {
            this.url=url;
        }
        /**
         * Leaves every field null until the setters or a deserializer fill them.
         */
        public  NoticeItem(){}
    }
