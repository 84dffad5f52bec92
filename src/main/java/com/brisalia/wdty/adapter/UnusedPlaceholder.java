/*
 * Declares an empty package-private class with no members.
 */
package com.brisalia.wdty.adapter;

class UnusedPlaceholder {
}
