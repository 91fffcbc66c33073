package kd.bos.schedule.executor;

import java.util.Map;
import java.util.UUID;

import kd.bos.context.RequestContext;
import kd.bos.exception.KDException;
import kd.bos.logging.Log;
import kd.bos.logging.LogFactory;

/** Stand-in for the host platform (not part of modelasset): a task that the scheduler runs. */
public abstract class AbstractTask {

    private static final Log log = LogFactory.getLog(AbstractTask.class);

    protected String taskId = UUID.randomUUID().toString();

    public abstract void execute(RequestContext rc, Map<String, Object> params) throws KDException;

    public void feedbackProgress(int progress) {
        log.info(String.format("task %s: %d%%", taskId, progress));
    }
}
