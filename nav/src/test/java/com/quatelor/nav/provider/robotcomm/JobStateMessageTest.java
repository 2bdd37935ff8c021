/*
 * Checks when a job-state message needs acknowledgement by comparing it with the previous message
 * it is given. A changed job state, a new job id or a missing previous message requires
 * acknowledgement; an unchanged map does not. Messages are chained j1 to j3, and j3 repeats j2's
 * map, so j3 needs none.
 */
package com.quatelor.nav.provider.robotcomm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.quatelor.nav.provider.NavJob;
import com.quatelor.nav.provider.RobotJobState;

import java.util.HashMap;
import java.util.Map;

import org.junit.Test;

public class JobStateMessageTest {

    /**
     * Maps ids 1 to n to jobs in the given states, in argument order; for example (QUEUED,
     * EXECUTING) gives 1 to QUEUED and 2 to EXECUTING.
     */
    private static Map<Integer, NavJob> jobs(RobotJobState... states) {
        Map<Integer, NavJob> map = new HashMap<>();
        for (int i = 0; i < states.length; i++) {
            map.put(i + 1, new NavJob(states[i], i + 1));
        }
        return map;
    }

    @Test
    public void acknowledgesOnlyChangedJobs() {
        JobStateMessage j1 = new JobStateMessage(1.0, 2, jobs(RobotJobState.QUEUED, RobotJobState.EXECUTING));
        Map<Integer, NavJob> running = jobs(RobotJobState.EXECUTING, RobotJobState.EXECUTING);
        JobStateMessage j2 = new JobStateMessage(2.0, 2, running, j1);
        JobStateMessage j3 = new JobStateMessage(3.0, 2, running, j2);

        assertTrue(j2.hasChanged(j1));
        assertTrue(j2.isAcknowledgeRequired());
        assertFalse(j3.isAcknowledgeRequired());
        assertEquals("1 QUEUED, 2 EXECUTING", j1.toString());

        // a new job id, or no previous message, counts as a change
        assertTrue(new JobStateMessage(4.0, 3, jobs(RobotJobState.EXECUTING, RobotJobState.EXECUTING, RobotJobState.QUEUED), j3)
            .isAcknowledgeRequired());
        assertTrue(new JobStateMessage(4.0, 2, running, null).isAcknowledgeRequired());
        assertEquals("empty", new JobStateMessage(5.0, 0, new HashMap<Integer, NavJob>()).toString());

        // the caller reuses and updates its map: the previous message keeps what it was sent
        running.put(1, new NavJob(RobotJobState.fromId(6), 1));
        // The same map object now holds a new state for job 1, so the comparison with j3 sees a
        // change, while j3's own map must not follow the put.
        assertTrue(new JobStateMessage(6.0, 2, running, j3).isAcknowledgeRequired());
        assertEquals(RobotJobState.EXECUTING, j3.getCurrentJobStatusMap().get(1).getState());
    }
}
