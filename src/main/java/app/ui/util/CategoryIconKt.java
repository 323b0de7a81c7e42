/*
 * Maps a category code to its drawable icon id by exact, case-sensitive string match.
 */
package app.ui.util;

import androidx.annotation.DrawableRes;

import app.DrawableIds;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class CategoryIconKt {
    @DrawableRes
    public static final int categoryIcon(@NotNull String category) {
        Intrinsics.checkParameterIsNotNull(category, "category");
        // Six codes have their own icon; any other value, including lowercase forms such as
        // "transport", gets ic_all.
        switch(category) {
            case "TRANSPORT":
                return DrawableIds.ic_transport;
            case "JOBS":
                return DrawableIds.ic_jobs;
            case "DEALS":
                return DrawableIds.ic_deals;
            case "ALISTO":
                return DrawableIds.ic_alisto;
            case "GANAPS":
                return DrawableIds.ic_ganaps;
            case "HEALTH":
                return DrawableIds.ic_health;
            default:
                return DrawableIds.ic_all;
        }
    }
}
