/*
 * Times named processes in wall-clock seconds. startProcess stores a start stamp in a fresh inner
 * map under the key in runTimeProcesses, endProcess adds an end stamp to that same map, and
 * getTotalTime subtracts the two and logs the result. All fields are static, so every instance
 * shares one set of keys and timestamps.
 */
package com.torrezo.genie.profiler;

import android.util.Log;

import java.util.HashMap;

public class Profiler implements ProfilerInterface {
    public static double startTime;
    public static double endTime;
    public static HashMap<String, Double> processMap = new HashMap<>();
    public static HashMap<String, HashMap<String, Double>> runTimeProcesses = new HashMap<>();
    public static HashMap<String, Double> logProcessMap;


    /**
     * Needs both startProcess and endProcess to have run for logName. With start 100.25 and end
     * 101.75, it logs and returns 1.5.
     */
    public static double getTotalTime(String logName) {
        HashMap<String, Double> processMap = runTimeProcesses.get(logName);
        double totalRunTime = processMap.get("end") - processMap.get("start");
        Log.d("Profiler", "Process: " + logName + ", Total Time: " + totalRunTime);

        return totalRunTime;
    }


    @Override
    public void startProcess(String key) {
        logProcessMap = new HashMap<>();

        // Milliseconds divided by 1000 as a double keep the fraction, so 1500 ms becomes 1.5
        // seconds.
        startTime = System.currentTimeMillis() / (double) 1000;
        // each process keeps its own times
        processMap = new HashMap<>();
        processMap.put("start", startTime);
        // Starting the same key again replaces its earlier map, which drops any end stamp it held.
        runTimeProcesses.put(key, processMap);

        logProcessMap = runTimeProcesses.get(key);

    }

    @Override
    public void endProcess(String key) {
        endTime = System.currentTimeMillis() / (double) 1000;
        HashMap<String, Double> processMap = runTimeProcesses.get(key);
        // Needs a prior startProcess for this key; otherwise the lookup fails.
        double start = processMap.get("start");
        processMap.put("start", start);
        processMap.put("end", endTime);
        runTimeProcesses.put(key, processMap);

    }

}
