package com.example.xinge;

public final class R
{
    private R()
    {
    }

    public static final class string
    {
        private string()
        {
        }

        public final static int app_name = 2131820663;
    }
}
