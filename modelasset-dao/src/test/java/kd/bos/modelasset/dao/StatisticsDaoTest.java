package kd.bos.modelasset.dao;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

import org.junit.jupiter.api.Test;

import kd.bos.dataentity.entity.DynamicObjectCollection;
import kd.bos.db.DB;
import kd.bos.modelasset.dao.entity.Statistics;
import kd.bos.modelasset.dao.repository.StatisticsDao;
import kd.bos.modelasset.dao.util.StatisticsUtil;

class StatisticsDaoTest {

    private final StatisticsDao dao = new StatisticsDao();

    private static Set<Long> ids(List<Statistics> rows) {
        return rows.stream().map(Statistics::getId).collect(Collectors.toSet());
    }

    @Test
    void copiesRowsKeepingTheirIdsAndDeletesOnlyOneAppsRows() {
        long first = DB.genGlobalLongId();
        long second = DB.genGlobalLongId();
        DynamicObjectCollection rows = new DynamicObjectCollection();
        rows.add(StatisticsUtil.toDynamicObject(2, 0, "copy_app", 4, "other_isv"));
        rows.add(StatisticsUtil.toDynamicObject(2, 2, "copy_app", 6, "other_isv"));
        rows.add(StatisticsUtil.toDynamicObject(2, 2, "kept_app", 8, "other_isv"));
        // Ids are set before saving so the test can check that batchSave keeps them rather than
        // assigning new ones.
        rows.get(0).set("id", first);
        rows.get(1).set("id", second);
        StatisticsDao.batchSave(rows);

        List<Statistics> copied = dao.getList("copy_app");
        assertEquals(Set.of(first, second), ids(copied));
        assertEquals(Set.of(4L, 6L), copied.stream().map(Statistics::getCount).collect(Collectors.toSet()));
        // The saved isv is expected to be isv_test, not the other_isv passed when the rows were
        // built.
        assertEquals("isv_test", copied.get(0).getIsv());
        assertEquals(rows.get(0).getString("number"),
                copied.stream().filter(s -> s.getId() == first).findFirst().get().getNumber());

        // delete removes only the named app's rows, so kept_app's single row must remain.
        StatisticsDao.delete("copy_app");
        assertTrue(dao.getList("copy_app").isEmpty());
        assertEquals(1, dao.getList("kept_app").size());
    }
}
