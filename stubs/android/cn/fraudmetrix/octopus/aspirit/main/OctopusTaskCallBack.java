package cn.fraudmetrix.octopus.aspirit.main;

/**
 * Stand-in for the Octopus account-check SDK's callback (not served): the check's result code and
 * its task id.
 */
public interface OctopusTaskCallBack {
    void onCallBack(int code, String taskId);
}
