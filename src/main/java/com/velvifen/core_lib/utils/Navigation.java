package com.velvifen.core_lib.utils;

import app.util.AppConstants;

/**
 * The destination labels under the Navigation name: Navigation.ChatDestinations and
 * Navigation.Destination are the enums of AppConstants.
 */
public final class Navigation extends AppConstants implements AppConstants.DestinationTypes {

    private Navigation() {
    }
}
