/*
 * Runs Robolectric's default runner with one class-loading change, for every test class that names
 * it in @RunWith.
 */
package com.solbetra;

import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.internal.bytecode.InstrumentationConfiguration;

/** Robolectric runner that lets the app's HttpClient 4.5 win over android-all's old org.apache.http classes. */
public class EskaTestRunner extends RobolectricTestRunner {
    public EskaTestRunner(Class<?> testClass) throws InitializationError {
        super(testClass);
    }

    @Override
    protected InstrumentationConfiguration createClassLoaderConfig(FrameworkMethod method) {
        // Builds on the default configuration. Classes it does not acquire are loaded by the
        // parent loader, without instrumentation.
        return new InstrumentationConfiguration.Builder(super.createClassLoaderConfig(method))
                .doNotAcquirePackage("org.apache.http.")
                .doNotAcquireClass("org.apache.http.conn.ssl.AllowAllHostnameVerifier")
                .build();
    }
}
