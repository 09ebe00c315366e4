/*
 * Contract for marking the start and the end of a timed process named by a key.
 */
package com.torrezo.genie.profiler;

public interface ProfilerInterface {

    void startProcess(String key);

    void endProcess(String key);

}
