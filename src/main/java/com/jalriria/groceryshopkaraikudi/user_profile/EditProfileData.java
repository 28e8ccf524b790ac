package com.jalriria.groceryshopkaraikudi.user_profile;

/**
 * Edits the saved details: the same form as AddProfileData, which opens on what is saved.
 */
public class EditProfileData extends AddProfileData {
}
