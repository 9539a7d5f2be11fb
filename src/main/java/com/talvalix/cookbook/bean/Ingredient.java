package com.talvalix.cookbook.bean;

import java.io.Serializable;

/**
 * One ingredient of a recipe, as the server sends it: its name and the quantity as text.
 */
public class Ingredient implements Serializable {
    private String name;
    private String quantity;

    public String getName() {
        return name;
    }

    public String getQuantity() {
        return quantity;
    }
}
