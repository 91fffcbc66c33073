-- Test rows: two clouds, five apps (app_fi_ext extends app_fi), forms, templates and counts.
insert into t_meta_bizcloud values ('c1', 'fi_cloud', 'Finance Cloud', 2), ('c2', 'hr_cloud', 'HR Cloud', 1);
insert into t_meta_bizapp values ('app_fi', 'fi', 'c1', '0', '', 'isv_a', 1),
    ('app_fi_ext', 'fi_ext', 'c1', '2', 'app_fi', 'isv_b', 2), ('app_hr', 'hr', 'c2', '0', '', 'isv_a', 3),
    ('0a1f79d7000024ac', 'bos', 'c2', '0', '', 'isv_sys', 4), ('app_crm', 'crm', 'c2', '1', '', 'isv_b', 5);
insert into t_meta_bizapp_l values ('app_fi', 'en_US', 'Finance'), ('app_fi', 'zh_CN', 'FI'),
    ('app_fi_ext', 'zh_CN', 'FI Ext'), ('app_hr', 'zh_CN', 'HR'), ('0a1f79d7000024ac', 'zh_CN', 'Base'),
    ('app_crm', 'zh_CN', 'CRM');
insert into t_meta_appruntime_l values ('app_hr', 'zh_CN', 'HR Runtime'), ('app_hr', 'en_US', 'HR Run');
insert into t_meta_entitydesign values
    ('e1', 'fi_bill', 'BillFormModel', 'app_fi', 'isv_a', '1', '0',
     '[{"key":"save","validators":[{"key":"v1"},{"key":"v2"}],"plugins":[{"className":"p.A"}]},{"key":"audit","validators":[],"plugins":[{"className":"p.B"}]}]'),
    ('e2', 'fi_ext_bill', 'BaseFormModel', 'app_fi_ext', 'isv_b', '1', '0',
     '[{"key":"save","validators":[{"key":"v1"}],"plugins":[{"className":"p.E"}]}]'),
    ('e3', 'hr_bill', 'BillFormModel', 'app_hr', 'isv_a', '0', '0', null),
    ('e4', 'bos_tpl', 'BillFormModel', '0a1f79d7000024ac', 'isv_sys', '1', '0', null),
    ('e5', 'bos_flextpl', 'BillFormModel', '0a1f79d7000024ac', 'isv_sys', '1', '0', null),
    ('e6', 'fi_report', 'ReportFormModel', 'app_fi', 'isv_a', '0', '0', null),
    ('e7', 'fi_param', 'ParameterFormModel', 'app_fi', 'isv_a', '1', '0', null);
insert into t_meta_entitydesign_l values ('fi_bill', 'zh_CN', 'FI Bill'), ('fi_ext_bill', 'zh_CN', 'FI Ext Bill'),
    ('hr_bill', 'zh_CN', 'HR Bill'), ('bos_tpl', 'zh_CN', 'Template'), ('bos_flextpl', 'zh_CN', 'Flex'),
    ('fi_report', 'zh_CN', 'FI Report'), ('fi_param', 'zh_CN', 'FI Param');
insert into t_meta_formdesign values
    ('f1', 'fi_bill', 'BillFormModel', 'app_fi', ' ', '1', 'f1',
     '{"ruleCount":2,"plugins":[{"className":"p.A"},{"className":"p.C"}]}', '{"ruleCount":1,"plugins":[{"className":"p.D"}]}'),
    ('f2', 'fi_ext_bill', 'BaseFormModel', 'app_fi_ext', '', '1', 'e2', '{"ruleCount":', null),
    ('f3', 'hr_bill', 'BillFormModel', 'app_hr', '', '0', 'f3', null, null),
    ('f4', 'bos_tpl', 'BillFormModel', '0a1f79d7000024ac', ' ', '1', 'f4', null, null),
    ('f5', 'bos_flextpl', 'BillFormModel', '0a1f79d7000024ac', ' ', '1', 'f5', null, null),
    ('f6', 'fi_report', 'ReportFormModel', 'app_fi', ' ', '1', null, null, '{"ruleCount":4,"plugins":[{"className":"p.A"}]}'),
    ('f7', 'fi_param', 'ParameterFormModel', 'app_fi', ' ', '1', null, null, null),
    ('f8', 'fi_mobile', 'MobileFormModel', 'app_fi', ' ', '1', null, null, null),
    ('f9', 'fi_bill_ext', 'BillFormModel', 'app_fi', 'f1', '1', 'f1', null, null),
    ('f10', 'fi_dyn', 'DynamicFormModel', 'app_fi_ext', ' ', '1', null, null, null);
insert into t_wf_nodetemplate values (1), (2), (3);
insert into t_wf_model values (1, 'app_fi'), (2, 'app_fi'), (3, 'app_hr');
insert into t_svc_printtpl values (1), (2);
insert into t_svc_printmeta values (1, 'app_fi'), (2, 'app_fi'), (3, 'app_hr');
insert into t_svc_manageprinttpl values (1, 'f1'), (2, 'f6'), (3, 'f2');
insert into t_mast_statistics (fid, fassettype, fassetgroup, fbizappid, fcount, fmodifytime) values
    (101, 0, 2, 'stat_app', 5, '2026-01-02 03:04:05'), (102, 2, 2, 'stat_app', 7, '2026-01-02 03:04:05'),
    (103, 10, 0, 'stat_app', 9, '2026-01-02 03:04:05');
