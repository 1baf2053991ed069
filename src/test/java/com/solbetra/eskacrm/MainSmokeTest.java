package com.solbetra.eskacrm;

import static org.junit.Assert.assertNotNull;

import android.widget.TextView;

import com.solbetra.EskaTestRunner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

@RunWith(EskaTestRunner.class)
public class MainSmokeTest {
    @Test
    public void opensMain() {
        main m = Robolectric.buildActivity(main.class).setup().get();
        TextView t = m.findViewById(R.id.textView1);
        System.out.println("TEXT: " + t.getText());
        assertNotNull(t.getText());
    }
}
