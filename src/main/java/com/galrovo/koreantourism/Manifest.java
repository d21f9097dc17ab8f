/*
 * Holds one custom permission name, scoped to the app's package, as a constant.
 */
package com.galrovo.koreantourism;

public final class Manifest
{
    public final static class permission
    {
        public final static String MAPS_RECEIVE = "com.galrovo.koreantourism.permission.MAPS_RECEIVE";
    }
}
