package com.talnolio.ls.util;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Semaphore;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Runs tasks on an executor with at most capacity tasks queued or running. Extra tasks are dropped,
 * so submit never blocks the caller.
 */
public class BoundedTaskQueue {
  private static final Logger logger = LoggerFactory.getLogger(BoundedTaskQueue.class);

  private final ExecutorService executor;
  private final Semaphore permits;

  public BoundedTaskQueue(ExecutorService executor, int capacity) {
    this.executor = executor;
    this.permits = new Semaphore(capacity);
  }

  public void submit(final Runnable task) {
    if (!permits.tryAcquire()) {
      logger.warn("Task queue is full, dropping task {}", task);
      return;
    }
    executor.execute(new Runnable() {
      @Override
      public void run() {
        try {
          task.run();
        } finally {
          permits.release();
        }
      }
    });
  }
}
