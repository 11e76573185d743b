// Stand-in for OpenImage (com.flyjingfish.openimagelib): the kind of an item; the app shows images only.
package com.flyjingfish.openimagelib.enums;

public enum MediaType {
    IMAGE
}
