package com.solbetra.eskacrm;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import com.solbetra.AppFlow;
import com.solbetra.EskaTestRunner;
import com.solbetra.StubServer;
import com.solbetra.module.GblVariabel;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;

@RunWith(EskaTestRunner.class)
public class MainSmokeTest {
    @Before
    public void setUp() {
        AppFlow.reset();
    }

    @Test
    public void loginOpensTheMainMenu() throws Exception {
        try (StubServer server = StubServer.start(false)) {
            main m = AppFlow.login(server.url());
            assertEquals(server.url(), GblVariabel.gWebAdd);
            assertEquals(TabMainMenu.class.getName(),
                    shadowOf(m).getNextStartedActivity().getComponent().getClassName());
        }
    }
}
