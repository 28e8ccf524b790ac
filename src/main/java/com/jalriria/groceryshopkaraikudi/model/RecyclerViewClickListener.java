/*
 * Single-method callback that receives an int position when invoked.
 */
package com.jalriria.groceryshopkaraikudi.model;

public interface RecyclerViewClickListener {
    void onClick(int position);
}
