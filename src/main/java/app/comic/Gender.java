/*
 * Two constants, FEMALE and MALE, used as Comic's channel field.
 */
package app.comic;

public enum Gender {
    FEMALE, MALE
}
