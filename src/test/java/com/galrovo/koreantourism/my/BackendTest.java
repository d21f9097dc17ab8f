package com.galrovo.koreantourism.my;

import com.galrovo.koreantourism.Backend;

import org.junit.Rule;

/** A My area test: the backend stand-in runs, seeded anew, for each test. */
abstract class BackendTest {
    @Rule
    public final Backend mBackend = new Backend();
}
