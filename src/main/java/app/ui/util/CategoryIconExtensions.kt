package app.ui.util

/** Icon of a post category, called on the upper-case category name. */
fun String.categoryIcon(): Int = CategoryIconKt.categoryIcon(this)
