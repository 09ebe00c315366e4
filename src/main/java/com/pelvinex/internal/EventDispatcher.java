/*
 * Keeps a duplicate-free list of listeners and delivers an event to them only after a subclass has
 * called markPending. The pending flag and the listener vector share the object's monitor.
 * dispatch takes a snapshot of the listeners and clears the flag under that lock, then calls the
 * listeners outside it, so one markPending allows at most one delivery.
 */
package com.pelvinex.internal;

import java.util.Vector;

public class EventDispatcher {

    private boolean pending = false;

    private Vector<EventListener> listeners = new Vector<EventListener>();

    public synchronized void addListener(EventListener listener)
    {
        // The contains check keeps each listener registered at most once, so removeListener's
        // single removeElement fully unregisters it.
        if(!listeners.contains(listener))
            listeners.addElement(listener);
    }

    public synchronized void removeListener(EventListener listener)
    {
        listeners.removeElement(listener);
    }

    public synchronized void clearListeners()
    {
        listeners.removeAllElements();
    }

    protected synchronized final void markPending()
    {
        pending = true;
    }

    private synchronized void clearPending()
    {
        pending = false;
    }

    public void dispatch(BusEvent evt)
    {
        Object[] listeners;

        synchronized(this)
        {
            // Without a prior markPending the event is dropped, not queued.
            if(!pending)
                return;

            listeners = this.listeners.toArray();

            clearPending();
        }

        // Listeners are called from last registered to first. Changes made during the loop do not
        // affect this snapshot.
        for(int i = listeners.length - 1; i >= 0; --i)
            ((EventListener)listeners[i]).handleEvent(evt);
    }

    // Reads each listener without acting on it.
    public synchronized void iterateListeners()
    {
        for(int i = 0; i < listeners.size(); ++i)
            listeners.get(i);
    }
}
