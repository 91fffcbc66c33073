-- The example's rows: two clouds, three apps (fi_ext extends fi), forms of several model types,
-- templates, print templates, workflow models and form runtime metadata.
insert into t_meta_bizcloud values ('cloud_fin', 'fin', 'Finance Cloud', 1), ('cloud_hr', 'hr', 'HR Cloud', 2);
insert into t_meta_bizapp values ('app_gl', 'gl', 'cloud_fin', '0', '', 'demo_isv', 1),
    ('app_gl_ext', 'gl_ext', 'cloud_fin', '2', 'app_gl', 'demo_isv', 2),
    ('app_pay', 'pay', 'cloud_hr', '0', '', 'demo_isv', 3);
insert into t_meta_bizapp_l values ('app_gl', 'zh_CN', 'General Ledger'), ('app_gl_ext', 'zh_CN', 'GL Extension'),
    ('app_pay', 'zh_CN', 'Payroll');
insert into t_meta_appruntime_l values ('app_pay', 'zh_CN', 'Payroll Service');
insert into t_meta_entitydesign values
    ('e1', 'gl_voucher', 'BillFormModel', 'app_gl', 'demo_isv', '1', '0',
     '[{"key":"save","validators":[{"key":"mustinput"}],"plugins":[{"className":"gl.SaveOp"}]},{"key":"submit","validators":[],"plugins":[]}]'),
    ('e2', 'gl_account', 'BaseFormModel', 'app_gl_ext', 'demo_isv', '0', '0',
     '[{"key":"save","validators":[],"plugins":[{"className":"gl.AccountOp"}]}]'),
    ('e3', 'pay_slip', 'BillFormModel', 'app_pay', 'demo_isv', '1', '0', null);
insert into t_meta_entitydesign_l values ('gl_voucher', 'zh_CN', 'Voucher'), ('gl_account', 'zh_CN', 'Account'),
    ('pay_slip', 'zh_CN', 'Pay Slip');
insert into t_meta_formdesign values
    ('f1', 'gl_voucher', 'BillFormModel', 'app_gl', ' ', '1', 'f1',
     '{"ruleCount":2,"plugins":[{"className":"gl.VoucherEdit"}]}', '{"ruleCount":1,"plugins":[{"className":"gl.VoucherList"}]}'),
    ('f2', 'gl_account', 'BaseFormModel', 'app_gl_ext', ' ', '1', 'f2', null, null),
    ('f3', 'gl_report', 'ReportFormModel', 'app_gl', ' ', '1', null, null, null),
    ('f4', 'gl_mobile', 'MobileFormModel', 'app_gl', ' ', '1', null, null, null),
    ('f5', 'pay_slip', 'BillFormModel', 'app_pay', ' ', '1', 'f5', '{"ruleCount":1,"plugins":[]}', null),
    ('f6', 'pay_param', 'ParameterFormModel', 'app_pay', ' ', '1', null, null, null);
insert into t_wf_nodetemplate values (1), (2);
insert into t_wf_model values (1, 'app_gl'), (2, 'app_pay');
insert into t_svc_printtpl values (1), (2), (3);
insert into t_svc_printmeta values (1, 'app_gl'), (2, 'app_pay');
insert into t_svc_manageprinttpl values (1, 'f1'), (2, 'f5');
