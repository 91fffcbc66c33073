-- Stand-in for the host platform (not part of modelasset): the host's tables, with only the
-- columns that modelasset's SQL and the stand-in's entities use.
create table if not exists t_meta_bizapp (fid varchar(36) primary key, fnumber varchar(100), fbizcloudid varchar(36),
    ftype varchar(10), fmasterid varchar(36), fisv varchar(100), fseq int);
create table if not exists t_meta_bizapp_l (fid varchar(36), flocaleid varchar(10), fname varchar(200));
create table if not exists t_meta_appruntime_l (fappid varchar(36), flocaleid varchar(10), fname varchar(200));
create table if not exists t_meta_bizcloud (fid varchar(36) primary key, fnumber varchar(100), fname varchar(200), fseq int);
create table if not exists t_meta_entitydesign (fid varchar(36) primary key, fnumber varchar(100), fmodeltype varchar(100),
    fbizappid varchar(36), fisv varchar(100), fistemplate varchar(1), ftype varchar(10), foperations clob);
create table if not exists t_meta_entitydesign_l (fnumber varchar(100), flocaleid varchar(10), fname varchar(200));
create table if not exists t_meta_formdesign (fid varchar(36) primary key, fnumber varchar(100), fmodeltype varchar(100),
    fbizappid varchar(36), fmasterid varchar(36), fisinherit varchar(1), fentityid varchar(36), fformconfig clob,
    flistconfig clob);
create table if not exists t_wf_nodetemplate (fid bigint primary key);
create table if not exists t_wf_model (fid bigint primary key, fapplicationid varchar(36));
create table if not exists t_svc_printtpl (fid bigint primary key);
create table if not exists t_svc_printmeta (fid bigint primary key, fbizappid varchar(36));
create table if not exists t_svc_manageprinttpl (fid bigint primary key, fbillformid varchar(36));
