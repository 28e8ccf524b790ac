package com.jalriria.groceryshopkaraikudi.model;

/**
 * Single-method interface, so callers may pass a lambda.
 */
public interface InterAdListener {

    /*Based on position and when clicked this method called*/
    void onClick(int position, String option);
}
