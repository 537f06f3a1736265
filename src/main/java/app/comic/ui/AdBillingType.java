/*
 * Three ad billing kinds, held as plain enum constants with no extra data.
 */
package app.comic.ui;

public enum AdBillingType {
    FIRST,
    COUNT,
    CPM
}
