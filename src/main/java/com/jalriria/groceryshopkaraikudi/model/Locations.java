package com.jalriria.groceryshopkaraikudi.model;

/**
 * Named by the code only as a type; nothing reads or writes its fields.
 */
public class Locations {
}
