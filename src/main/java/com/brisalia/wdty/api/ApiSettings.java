/*
 * Declares an empty public class with no fields or methods.
 */
package com.brisalia.wdty.api;

public class ApiSettings {

}
