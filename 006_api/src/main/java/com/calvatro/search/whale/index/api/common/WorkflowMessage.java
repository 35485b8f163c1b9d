/*
 * Serializable message with a single workflow status string, printed by toString.
 */
package com.calvatro.search.whale.index.api.common;

import java.io.Serializable;

/**
 * 数据工作流消息：工作流状态
 */
public class WorkflowMessage implements Serializable {

    private static final long serialVersionUID = 1L;

    private String workflowStatus;

    public String getWorkflowStatus() {
        return workflowStatus;
    }

    public void setWorkflowStatus(String workflowStatus) {
        this.workflowStatus = workflowStatus;
    }

    @Override
    public String toString() {
        // Prints "null" for the status when none is set.
        return "WorkflowMessage{workflowStatus=" + workflowStatus + "}";
    }
}
