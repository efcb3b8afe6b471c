package com.brilevia.lexiang.student.home.bean;

import java.util.List;

// fastjson bean: getConfig → data.sub[] (group with its subjects) and data.tec[] (teaching types)
public class SubBean {
    private String id;
    private String name;
    private List<SubInfoBean> data;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<SubInfoBean> getData() {
        return data;
    }

    public void setData(List<SubInfoBean> data) {
        this.data = data;
    }

    // One subject; status is the screen's own selection flag, not sent by the server.
    public static class SubInfoBean {
        private String id;
        private String name;
        private boolean status;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public boolean isStatus() {
            return status;
        }

        public void setStatus(boolean status) {
            this.status = status;
        }
    }
}
