package com.example.mid;

public final class R
{
    private R()
    {
    }

    public final static class string
    {
        private string()
        {
        }

        public final static int app_name = 2131820663;
    }
}
