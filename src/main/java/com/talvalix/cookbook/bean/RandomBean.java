package com.talvalix.cookbook.bean;

import java.io.Serializable;
import java.util.List;

/**
 * The server's answer with a list of recipes (randomTen, list and search).
 */
public class RandomBean {
    private int code;
    private String msg;
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public List<DataBean> getData() {
        return data;
    }

    /**
     * One recipe; it travels to DetailsActivity in an Intent.
     */
    public static class DataBean implements Serializable {
        private String caipuName;
        private String photoUrl;
        private String characteristic;
        private List<Ingredient> ingredients;

        public String getCaipuName() {
            return caipuName;
        }

        public String getPhotoUrl() {
            return photoUrl;
        }

        public String getCharacteristic() {
            return characteristic;
        }

        public List<Ingredient> getIngredients() {
            return ingredients;
        }
    }
}
