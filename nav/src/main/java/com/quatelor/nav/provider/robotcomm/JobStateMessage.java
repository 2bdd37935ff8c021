package com.quatelor.nav.provider.robotcomm;

import com.quatelor.nav.provider.NavJob;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Message which contains the complete jobs with their corresponding jobstates.
 */
public final class JobStateMessage extends PlatformMessage {

    private static final long serialVersionUID = 3188185772912512194L;

    private final int _jobQueueSize;
    private final Map<Integer, NavJob> _jobStates;

    /**
     * Default constructor
     * @param timestampHost time-stamp assigned by the AGV
     * @param jobQueueSize size of the job queue
     * @param currentJobIdWithStatus mapping between job id and job status
     */
    public JobStateMessage(double timestampHost, int jobQueueSize, Map<Integer, NavJob> currentJobIdWithStatus) {
        // Acknowledgement stays off with this constructor.
        super(timestampHost);
        _jobQueueSize = jobQueueSize;

        // Defensive copy to ensure immutability
        _jobStates = new HashMap<Integer, NavJob>(currentJobIdWithStatus);
    }

    /**
     * Support of acknowledge
     * @param timestampHost time-stamp assigned by the AGV
     * @param jobQueueSize size of the job queue
     * @param currentJobIdWithStatus mapping between job id and job status
     * @param oldMessage old message
     */
    public JobStateMessage(double timestampHost, int jobQueueSize, Map<Integer, NavJob> currentJobIdWithStatus, JobStateMessage oldMessage) {
        // Acknowledgement is requested only when the jobs differ from oldMessage. A null
        // oldMessage counts as a change.
        super(timestampHost);
        _jobQueueSize = jobQueueSize;
        // Defensive copy, so a caller that reuses and updates its map changes neither this message
        // nor the comparison of a later one with it
        _jobStates = new HashMap<Integer, NavJob>(currentJobIdWithStatus);
        if (hasChanged(oldMessage)) {
            setAcknowledgeRequired(true);
        }
    }

    /**
     * Get overall job queue size
     * @return job queue size
     */
    public int getJobQueueSize() {
        return _jobQueueSize;
    }

    /**
     * Get currently active jobs with their ids and states
     * @return Map of job id's with their corresponding job states
     */
    public Map<Integer, NavJob> getCurrentJobStatusMap() {
        return _jobStates;
    }

    /**
     * @param oldMessage old message
     * @return is true when job id's are changed or if job state have changed
     */
    public boolean hasChanged(JobStateMessage oldMessage) {
        // Without a previous message, everything counts as changed.
        if (oldMessage == null) {
            return true;
        }
        // Added or removed job ids count as a change before any state is compared.
        if (!oldMessage._jobStates.keySet().equals(_jobStates.keySet())) {
            return true;
        }
        // The key sets are equal here, so each id has an old job. Only the state is compared;
        // other job fields are ignored.
        for (Map.Entry<Integer, NavJob> entry : _jobStates.entrySet()) {
            NavJob newJob = entry.getValue();
            NavJob oldJob = oldMessage._jobStates.get(entry.getKey());
            if (!oldJob.getState().equals(newJob.getState())) {
                return true;
            }
        }
        return false;
    }

    @Override
    public String toString() {
        // This also keeps the delimiter removal below from running on an empty builder.
        if (_jobStates.isEmpty()) {
            return "empty";
        }
        StringBuilder sb = new StringBuilder();
        List<NavJob> jobs = new ArrayList<NavJob>(_jobStates.values());
        // Sorted by the jobs' natural order so the text is stable, e.g. "<id> <state>, <id>
        // <state>".
        Collections.sort(jobs);
        for (NavJob j: jobs) {
            sb.append(j.getId()).append(' ').append(j.getState()).append(", ");
        }
        // remove last delimiter
        sb.delete(sb.length() - 2, sb.length());
        return sb.toString();
    }
}
